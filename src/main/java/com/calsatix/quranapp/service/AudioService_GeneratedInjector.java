/*
 * Declares the hook through which an AudioService receives its injected fields.
 */
package com.calsatix.quranapp.service;

public interface AudioService_GeneratedInjector {
  void injectAudioService(AudioService audioService);
}
