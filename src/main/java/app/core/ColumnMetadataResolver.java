/*
 * Turns a javax.persistence-annotated field into a ColumnMetadata description and picks a table
 * name for an entity class. getFieldType reads each relevant annotation once and returns null for
 * a field with none of them. It then applies column, basic, id, relation, enum and version
 * settings in that order, so later steps overwrite earlier ones. It finishes by inferring the type
 * and checking resolution against the dialect. getTableName prefers the Entity name over the Table
 * name.
 */
package app.core;

import java.lang.reflect.Field;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Version;

public class ColumnMetadataResolver implements FieldResolver {

    @Override
    public ColumnMetadata getFieldType(final SqlDialect dialect, final Field field) {
        Column column = field.getAnnotation(Column.class);
        Basic basic = field.getAnnotation(Basic.class);
        Id id = field.getAnnotation(Id.class);
        GeneratedValue generatedValue = field.getAnnotation(GeneratedValue.class);
        OneToOne oneToOne = field.getAnnotation(OneToOne.class);
        ManyToOne manyToOne = field.getAnnotation(ManyToOne.class);
        JoinColumn joinColumn = field.getAnnotation(JoinColumn.class);
        Enumerated enumerated = field.getAnnotation(Enumerated.class);
        Version version = field.getAnnotation(Version.class);

        // Skip fields without any persistence annotation
        if (column == null && basic == null && id == null && oneToOne == null && manyToOne == null && enumerated == null && version == null) {
            return null;
        }

        ColumnMetadata columnData = new ColumnMetadata();

        String name = field.getName();
        // The Java field name is always stored. A column name is set only where an annotation
        // supplies a non-empty one.
        columnData.setName(name);

        if (column != null) {
            if (hasText(column.name())) {
                columnData.setColumnName(column.name());
            }

            if (hasText(column.columnDefinition())) {
                columnData.setColumnDefinition(column.columnDefinition());
            }

            // Length, nullable and unique are copied even when the annotation leaves them at their
            // defaults.
            columnData.setLength(column.length());
            columnData.setNullable(column.nullable());
            columnData.setUnique(column.unique());
        }

        if (basic != null) {
            // Runs after the Column step, so Basic.optional wins. For example,
            // @Column(nullable=false) with @Basic(optional=true) ends with nullable true.
            columnData.setNullable(basic.optional());
        }

        if (id != null) {
            // An Id without GeneratedValue becomes the primary key. With GeneratedValue the field
            // is only marked generated here, and the primary key flag is left unset.
            if (generatedValue == null) {
                columnData.setPrimaryKey(true);
            } else {
                columnData.setGenerated(true);
            }
        }

        if (oneToOne != null || manyToOne != null) {
            // A to-one annotation on a Collection or PersistentCollection field is treated as a
            // relation side rather than a stored column.
            if (Collection.class.isAssignableFrom(field.getType()) || PersistentCollection.class.isAssignableFrom(field.getType())) {
                columnData.setRelation(true);

                if (joinColumn != null && hasText(joinColumn.name())) {
                    columnData.setJoinColumnName(joinColumn.name());
                }

                if (manyToOne != null) {
                    FetchType fetch = manyToOne.fetch();
                    // Only EAGER on ManyToOne marks eager loading. A OneToOne fetch setting is not
                    // read.
                    if (fetch != null && fetch == FetchType.EAGER) {
                        columnData.setEager(true);
                    }
                }
            } else {
                // A to-one field of a non-collection type becomes a foreign-key column. Its
                // JoinColumn name, nullable and unique settings override anything set by Column or
                // Basic.
                columnData.setForeignKey(true);

                if (joinColumn != null) {
                    if (hasText(joinColumn.name())) {
                        columnData.setColumnName(joinColumn.name());
                    }

                    columnData.setNullable(joinColumn.nullable());
                    columnData.setUnique(joinColumn.unique());
                }
            }
        }

        if (enumerated != null) {
            final EnumType mapping = enumerated.value();
            // STRING maps to string storage. ORDINAL, or any other value, maps to integer storage.
            if (mapping != null && mapping == EnumType.STRING) {
                columnData.setEnumMapping(EnumMapping.ENUM_STRING);
            } else {
                // default is integer type
                columnData.setEnumMapping(EnumMapping.ENUM_INTEGER);
            }
        }

        if (version != null) {
            columnData.setVersion(true);
        }

        //Infer the data type now
        if (columnData.getType() == null) {
            // The type is inferred from the field only when no step above has set it.
            columnData.setType(ColumnTypeResolver.resolve(field));
        }

        // The field counts as resolved only when both the owner and the index lookups against the
        // dialect return non-null.
        if (ColumnMetadata.resolveOwner(field, dialect, false) == null
                || ColumnMetadata.resolveIndex(field, dialect, false) == null) {
            columnData.setResolved(false);
        } else {
            columnData.setResolved(true);
        }

        return columnData;
    }

    @Override
    public String getTableName(Class<?> cls) {
        // Returns null when neither annotation gives a non-empty name. An Entity with an empty
        // name falls through to Table.
        Entity entity = cls.getAnnotation(Entity.class);
        Table table = cls.getAnnotation(Table.class);

        //Name from the Entity annotation
        if (entity != null && hasText(entity.name())) {
            return entity.name();
        }

        //Name from the Table annotation if it isn't specified in Entity
        if (table != null && hasText(table.name())) {
            return table.name();
        }

        return null;
    }

    /**
     * Treats an empty string as absent, since these annotation name attributes default to "".
     */
    private boolean hasText(String str) {
        return str != null && str.length() > 0;
    }
}
