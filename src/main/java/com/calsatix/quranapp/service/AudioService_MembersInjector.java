/*
 * Sets the ExoPlayer field of an AudioService that already exists, taking the player from a stored
 * provider each time injectMembers runs.
 */
package com.calsatix.quranapp.service;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioService_MembersInjector implements MembersInjector<AudioService> {
  private final Provider<ExoPlayer> playerProvider;

  public AudioService_MembersInjector(Provider<ExoPlayer> playerProvider) {
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<AudioService> create(Provider<ExoPlayer> playerProvider) {
    return new AudioService_MembersInjector(playerProvider);
  }

  @Override
  public void injectMembers(AudioService instance) {
    injectPlayer(instance, playerProvider.get());
  }

  /**
   * The field is written directly, so player must stay visible to this package, and it is unset
   * until this method runs.
   */
  public static void injectPlayer(AudioService instance, ExoPlayer player) {
    instance.player = player;
  }
}
