package com.evrenia.compass.tools.calendar.module.db;

/**
 * Access to the decide records of the random wheel.
 */
public interface IDBManager {
    /**
     * id is the row's id as text, as held in the row maps.
     */
    void deleteById(String id);
}
