/*
 * Room DAO over the workspec table, reached through the worktag, workname and dependency tables.
 * It reads id, state and output by tag, name or id, once or as LiveData, and it updates schedule
 * requests, run-attempt counts, state and output per row. In schedule_requested_at, -1 marks rows
 * without a recorded request, and several queries group states 2, 3 and 5 together.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

import java.util.List;

@Dao
public interface WorkSpecDao {

    @Query("SELECT id, state, output FROM workspec WHERE id IN (SELECT work_spec_id FROM worktag WHERE tag=:tag)")
    @Transaction
    LiveData<List<WorkSpec.WorkInfoPojo>> getWorkInfoLiveDataByTag(String tag);

    @Query("SELECT id, state, output FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=:name)")
    @Transaction
    LiveData<List<WorkSpec.WorkInfoPojo>> getWorkInfoLiveDataByName(String name);

    @Query("SELECT id, state, output FROM workspec WHERE id IN (:ids)")
    @Transaction
    LiveData<List<WorkSpec.WorkInfoPojo>> getWorkInfoLiveDataByIds(List<String> ids);

    @Query("SELECT id, state, output FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=:name)")
    @Transaction
    List<WorkSpec.WorkInfoPojo> getWorkInfoByName(String name);

    @Query("SELECT id, state, output FROM workspec WHERE id IN (SELECT work_spec_id FROM worktag WHERE tag=:tag)")
    @Transaction
    List<WorkSpec.WorkInfoPojo> getWorkInfoByTag(String tag);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT id, state, output FROM workspec WHERE id=:id")
    @Transaction
    WorkSpec.WorkInfoPojo getWorkInfoById(String id);

    @Query("SELECT id, state, output FROM workspec WHERE id IN (:ids)")
    @Transaction
    List<WorkSpec.WorkInfoPojo> getWorkInfoByIds(List<String> ids);

    @Query("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=:name)")
    List<WorkSpec.IdAndState> getIdAndStateByName(String name);

    @Query("SELECT * FROM workspec WHERE id=:id")
    WorkSpec getWorkSpecById(String id);

    @Query("SELECT state FROM workspec WHERE id=:id")
    WorkInfo.State getStateById(String id);

    @Query("DELETE FROM workspec WHERE id=:id")
    void deleteById(String id);

    /**
     * Deletes rows in states 2, 3 or 5 unless a dependency row lists them as prerequisite of a
     * work spec outside those states. Example: A in state 2 is prerequisite of B in state 0, so A
     * stays; once B is in state 3, both qualify.
     */
    @Query("DELETE FROM workspec WHERE state IN (2, 3, 5) "
            + "AND (SELECT COUNT(*)=0 FROM dependency WHERE "
            + "    prerequisite_id=id AND "
            + "    work_spec_id NOT IN "
            + "        (SELECT id FROM workspec WHERE state IN (2, 3, 5)))")
    void pruneFinishedWorkSpecs();

    /**
     * IGNORE leaves an existing row with the same primary key unchanged and raises no error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertWorkSpec(WorkSpec workSpec);

    @Query("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1")
    List<WorkSpec> getScheduledWorkSpecs();

    /**
     * Returns the number of rows updated, which is 0 when the id is absent.
     */
    @Query("UPDATE workspec SET schedule_requested_at=:startTime WHERE id=:id")
    int setScheduleRequestedAt(@NonNull String id, long startTime);

    @Query("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)")
    int resetScheduleRequestedAt();

    /**
     * The LIMIT is the scheduler limit minus the rows already holding a request outside states 2,
     * 3 and 5, never below 0. Example: limit 20 with 15 such rows returns at most 5 rows, and with
     * 25 it returns none.
     */
    @Query("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1"
            + " LIMIT (SELECT MAX(:schedulerLimit-COUNT(*), 0) FROM workspec"
            + " WHERE schedule_requested_at<>-1 AND state NOT IN (2, 3, 5))")
    List<WorkSpec> getEligibleWorkSpecs(int schedulerLimit);

    @Query("UPDATE workspec SET run_attempt_count=0 WHERE id=:id")
    int resetRunAttemptCount(String id);

    /**
     * The increment is done in one SQL statement, with no separate read.
     */
    @Query("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=:id")
    int incrementRunAttemptCount(String id);

    @Query("SELECT * FROM workspec WHERE state=0")
    List<WorkSpec> getEnqueuedWorkSpecs();

    @Query("UPDATE workspec SET period_start_time=:periodStartTime WHERE id=:id")
    void setPeriodStartTime(String id, long periodStartTime);

    @Query("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND "
            + "id IN (SELECT work_spec_id FROM worktag WHERE tag=:tag)")
    List<String> getUnfinishedIdsByTag(@NonNull String tag);

    @Query("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND "
            + "id IN (SELECT work_spec_id FROM workname WHERE name=:name)")
    List<String> getUnfinishedIdsByName(@NonNull String name);

    @Query("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)")
    List<String> getUnfinishedIds();

    /**
     * Room expands the varargs ids into the IN list and returns the count of rows changed.
     */
    @Query("UPDATE workspec SET state=:state WHERE id IN (:ids)")
    int setState(WorkInfo.State state, String... ids);

    @Query("SELECT * FROM workspec WHERE id IN (:ids)")
    WorkSpec[] getWorkSpecsByIds(List<String> ids);

    /**
     * There is no ORDER BY, so the order of the prerequisite outputs is not fixed.
     */
    @Query("SELECT output FROM workspec WHERE id IN "
            + "(SELECT prerequisite_id FROM dependency WHERE work_spec_id=:id)")
    List<Data> getPrerequisiteOutputs(String id);

    @Query("UPDATE workspec SET output=:output WHERE id=:id")
    void setOutput(String id, Data output);

    @Query("SELECT id FROM workspec")
    List<String> getAllWorkSpecIds();
}
