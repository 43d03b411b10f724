/*
 * Describes the MyDay entity to the ObjectBox store. It holds the entity's names and numeric id,
 * the seven column properties used to build queries, and the ID getter and cursor factory a Box
 * uses to read and write rows. It also holds the to-one relation to MyDayPeriod. Every member is a
 * static constant reached through the single __INSTANCE, and the EntityInfo methods only hand
 * those constants back. The ids here must agree with MyObjectBox.buildEntityMyDay, where MyDay is
 * entity 3 with properties 1 to 7.
 */
package dk.telvetro.clubsalling.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "MyDay". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MyDay_ implements EntityInfo<MyDay> {

    /** Entity identifier. */
    public static final int __ENTITY_ID = 3;
    /** Internal entity name. */
    public static final String __ENTITY_NAME = "MyDay";
    /** DB and default Java name for the entity class. */
    public static final String __DB_NAME = "MyDay";
    /** For {@link io.objectbox.query.QueryBuilder} */
    public static final Class<MyDay> __ENTITY_CLASS = MyDay.class;
    /** Converter used to access the ID. */
    static final MyDayIdGetter __ID_GETTER = new MyDayIdGetter();
    /** For {@link io.objectbox.Box} */
    public static final CursorFactory<MyDay> __CURSOR_FACTORY = new MyDayCursor.Factory();

    /**
     * Declared before the Property fields because each of them passes this instance as its owner.
     * Static initializers run in textual order, so moving this line lower would hand them null.
     */
    public static final MyDay_ __INSTANCE = new MyDay_();

    /**
     * The second argument is the ordinal, equal to the position in __ALL_PROPERTIES, and the third
     * is the model property id. pk is ordinal 0 with id 1, and every later property keeps id =
     * ordinal + 1, up to periodId with 6 and 7.
     */
    public static final Property<MyDay> pk = new Property<>(__INSTANCE, 0, 1, long.class, "pk", true, "pk");

    public static final Property<MyDay> day = new Property<>(__INSTANCE, 1, 2, long.class, "day");

    public static final Property<MyDay> periodRef = new Property<>(__INSTANCE, 2, 3, String.class, "periodRef");

    public static final Property<MyDay> booked = new Property<>(__INSTANCE, 3, 4, boolean.class, "booked");

    public static final Property<MyDay> bookTime = new Property<>(__INSTANCE, 4, 5, long.class, "bookTime");

    public static final Property<MyDay> bookingId = new Property<>(__INSTANCE, 5, 6, String.class, "bookingId");

    /**
     * periodId stores the key of the MyDayPeriod that the period relation below points to.
     * MyObjectBox registers it as a relation property with its own index.
     */
    public static final Property<MyDay> periodId = new Property<>(__INSTANCE, 6, 7, long.class, "periodId", true);

    /** All properties, in order of DB column index. */
    @SuppressWarnings("unchecked")
    public final static Property<MyDay>[] __ALL_PROPERTIES = new Property[]{
            pk,
            day,
            periodRef,
            booked,
            bookTime,
            bookingId,
            periodId
    };
    /** The ID property. */
    public static final Property<MyDay> __ID_PROPERTY = pk;

    /**
     * Links MyDay to MyDayPeriod through the periodId column. The anonymous getter gives the
     * library the period ToOne field of any MyDay it is handed.
     */
    public static final RelationInfo<MyDay, MyDayPeriod> period = new RelationInfo<>(__INSTANCE, MyDayPeriod_.__INSTANCE, periodId, new ToOneGetter<MyDay, MyDayPeriod>() {
        @Override
        public ToOne<MyDayPeriod> getToOne(MyDay entity) {
            return entity.period;
        }
    });

    public MyDay_ () {}

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<MyDay> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MyDay>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MyDay> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MyDay> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MyDay> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }


    /**
     * Supplies the key ObjectBox reads from an object, taken from pk, which is the property marked
     * as ID. A pk of 0 is how ObjectBox treats an object that has not been put yet.
     */
    static final class MyDayIdGetter implements IdGetter<MyDay> {

        @Override
        public long getId(MyDay object) {
            return object.getPk();
        }

    }
}
