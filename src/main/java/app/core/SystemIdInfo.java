/*
 * A Room entity that links a WorkSpec id to an int system id; the WorkSpec id is the primary key,
 * so each work spec has at most one row. Two objects are equal when both fields match.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;
import androidx.work.impl.model.WorkSpec;

/**
 * Room uses 5 for ForeignKey.CASCADE, so deleting or updating the parent WorkSpec row deletes or
 * updates the matching row here.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
@Entity(foreignKeys = {@ForeignKey(entity = WorkSpec.class, parentColumns = "id", childColumns = "work_spec_id", onDelete = 5, onUpdate = 5)})
public class SystemIdInfo {
    @NonNull
    @ColumnInfo(name = "work_spec_id")
    @PrimaryKey
    public final String workSpecId;
    @ColumnInfo(name = "system_id")
    public final int systemId;

    public SystemIdInfo(@NonNull String workSpecId, int systemId) {
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            SystemIdInfo that = (SystemIdInfo) o;
            if (this.systemId != that.systemId) {
                return false;
            }
            return this.workSpecId.equals(that.workSpecId);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // This matches equals, which uses both fields; for example, id "a" (hash 97) with system
        // id 2 gives 97*31+2 = 3009.
        return (this.workSpecId.hashCode() * 31) + this.systemId;
    }
}
