package com.dalrarel.sbs.persistence.db.room.dao.objectinstance

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dalrarel.common.persistence.db.room.dao.ISupportDAO
import com.dalrarel.sbs.persistence.db.room.entity.ObjectInstanceCompleteRoom
import com.dalrarel.sbs.persistence.db.room.entity.ObjectInstanceRoom

/**
 * Root objects have a null parentSerial. Children hold their parent's serial.
 */
@Dao
interface IObjectInstanceDAO : ISupportDAO<ObjectInstanceRoom> {
    /**
     * Roots come out newest diagnosis first.
     */
    @Transaction
    @Query("SELECT * FROM objects WHERE issuerUser=:userPublicId AND parentSerial IS NULL ORDER BY deviceDiagnosisStart DESC")
    fun findAllRootByUserIdOrderByDiagnosedAtDesc(userPublicId: String): List<ObjectInstanceCompleteRoom>

    @Transaction
    @Query("SELECT * FROM objects WHERE parentSerial IS NULL ORDER BY deviceDiagnosisStart DESC")
    fun allRoot(): List<ObjectInstanceCompleteRoom>

    @Transaction
    @Query("SELECT * FROM objects WHERE serial=:serial AND parentSerial IS NULL")
    fun findRootBySerial(serial: String): ObjectInstanceCompleteRoom?

    @Query("DELETE FROM objects")
    fun deleteAll()

    /**
     * The inner SELECT counts the root rows with this serial: the rows with this serial are deleted
     * once one of them is a root.
     */
    @Query("DELETE FROM objects WHERE serial=:serial AND (SELECT COUNT(serial) FROM objects WHERE serial=:serial AND parentSerial IS NULL) >= 1")
    fun deleteBySerial(serial: String): Int


    /**
     * This removes only the children. The parent row stays.
     */
    @Query("DELETE FROM objects WHERE parentSerial=:parentSerial")
    fun deleteAllAssociatedObject(parentSerial: String): Unit

    // Removes the children of the parent that are no longer in the associated list
    @Query("DELETE FROM objects WHERE parentSerial=:parentSerial AND serial NOT IN (:associatedObjectSerial)")
    fun deleteDisassociatedObjects(parentSerial: String, associatedObjectSerial: List<String>)
}
