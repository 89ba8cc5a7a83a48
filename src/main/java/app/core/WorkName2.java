/*
 * Room entity that pairs a name with a work spec id. The two columns form the composite primary
 * key, so each pair is stored at most once. The cascading foreign key deletes or rekeys rows
 * together with their WorkSpec.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.work.impl.model.WorkSpec;

/**
 * A Name object in the Work database.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Entity(primaryKeys = {"name", "work_spec_id"},
        foreignKeys = @ForeignKey(
                entity = WorkSpec.class,
                parentColumns = "id",
                childColumns = "work_spec_id",
                onDelete = ForeignKey.CASCADE,
                onUpdate = ForeignKey.CASCADE),
        indices = {
                @Index(value = "work_spec_id")
        })
public class WorkName2 {

    @NonNull
    @ColumnInfo(name = "name")
    public final String name;

    // Indexed separately so that lookups and cascades by work spec id can use the index.
    @NonNull
    @ColumnInfo(name = "work_spec_id")
    public final String workSpecId;

    public WorkName2(@NonNull String name, @NonNull String workSpecId) {
        this.name = name;
        this.workSpecId = workSpecId;
    }
}
