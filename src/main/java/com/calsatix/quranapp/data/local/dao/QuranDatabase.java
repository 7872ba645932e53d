/*
 * Room database holding the surahs and ayahs tables, opened once as quran.db by AppComponent, at
 * schema version 1 with no schema export.
 */
package com.calsatix.quranapp.data.local.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.calsatix.quranapp.data.local.entity.AyahEntity;
import com.calsatix.quranapp.data.local.entity.SurahEntity;

@Database(entities = {SurahEntity.class, AyahEntity.class}, version = 1, exportSchema = false)
public abstract class QuranDatabase extends RoomDatabase {
  public abstract QuranDao quranDao();
}
