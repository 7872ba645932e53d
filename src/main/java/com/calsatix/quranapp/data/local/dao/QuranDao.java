/*
 * Room access to the cached surah list and to each surah's ayahs, which QuranRepositoryImpl writes
 * after every successful fetch and reads when the network fails.
 */
package com.calsatix.quranapp.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calsatix.quranapp.data.local.entity.AyahEntity;
import com.calsatix.quranapp.data.local.entity.SurahEntity;

import java.util.List;

/**
 * Blocking queries: callers run them off the main thread.
 */
@Dao
public interface QuranDao {
  @Query("SELECT * FROM surahs ORDER BY id")
  List<SurahEntity> getSurahs();

  /**
   * REPLACE overwrites rows with the same id, so refetching refreshes the cache instead of
   * failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertSurahs(List<SurahEntity> surahs);

  @Query("SELECT * FROM ayahs WHERE surahId = :surahId ORDER BY ayahNumber")
  List<AyahEntity> getAyahs(int surahId);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAyahs(List<AyahEntity> ayahs);
}
