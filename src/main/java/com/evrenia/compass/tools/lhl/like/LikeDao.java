/*
 * Declares the operations on ZeriModel rows that LikeDao_Impl carries out against the Room
 * database.
 */
package com.evrenia.compass.tools.lhl.like;

import androidx.room.Dao;

import com.evrenia.compass.tools.lhl.zeri.ZeriModel;

import java.util.ArrayList;

@Dao
public interface LikeDao {
    void insert(ZeriModel model);
    
    void delete(ZeriModel model);

    void deleteByDateStr(String dateStr);

    ArrayList getAll();
}
