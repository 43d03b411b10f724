/*
 * Describes the MyDayPeriod entity to ObjectBox: its names, entity id 1, seventeen properties with
 * pk as the key, the cursor factory and the myDays relation. Static fields initialise from top to
 * bottom, so __INSTANCE exists before any Property or the relation receives it. MyDayPeriodCursor
 * copies property ids from here when it packs a put. QueryBuilder conditions are built on these
 * Property fields. The myDays relation pairs this entity with MyDay through MyDay_.periodId, the
 * column MyDayCursor fills from the target id of MyDay.period.
 */
package dk.telvetro.clubsalling.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "MyDayPeriod".
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class MyDayPeriod_ implements EntityInfo<MyDayPeriod> {

  public static final String __ENTITY_NAME = "MyDayPeriod";

  public static final int __ENTITY_ID = 1;

  public static final String __DB_NAME = "MyDayPeriod";

  public static final Class<MyDayPeriod> __ENTITY_CLASS = MyDayPeriod.class;

  /**
   * Returned by getCursorFactory; each createCursor call wraps a native cursor handle in a new
   * MyDayPeriodCursor.
   */
  public static final CursorFactory<MyDayPeriod> __CURSOR_FACTORY =
      new MyDayPeriodCursor.Factory();

  static final MyDayPeriodIdGetter __ID_GETTER = new MyDayPeriodIdGetter();

  // Must be initialized before the properties below, which reference it.
  public static final MyDayPeriod_ __INSTANCE = new MyDayPeriod_();

  /**
   * The second argument is the ordinal, matching the position in __ALL_PROPERTIES, the third is
   * the property id MyDayPeriodCursor reads, and true marks the key.
   */
  public final static Property<MyDayPeriod> pk
      = new Property<>(__INSTANCE, 0, 1, long.class, "pk", true, "pk");

  public final static Property<MyDayPeriod> backendId
      = new Property<>(__INSTANCE, 1, 2, String.class, "backendId");

  /**
   * start and end are longs that MyDayPeriodCursor passes as plain values in its completing call.
   */
  public final static Property<MyDayPeriod> start
      = new Property<>(__INSTANCE, 2, 3, long.class, "start");

  public final static Property<MyDayPeriod> end
      = new Property<>(__INSTANCE, 3, 4, long.class, "end");

  public final static Property<MyDayPeriod> minAdvanceDaysBook
      = new Property<>(__INSTANCE, 4, 5, int.class, "minAdvanceDaysBook");

  public final static Property<MyDayPeriod> status
      = new Property<>(__INSTANCE, 5, 6, int.class, "status");

  public final static Property<MyDayPeriod> discountValue
      = new Property<>(__INSTANCE, 6, 7, int.class, "discountValue");

  /**
   * title, calendarTitle and subtitle go in the cursor's first packed call and are skipped there
   * when null.
   */
  public final static Property<MyDayPeriod> title
      = new Property<>(__INSTANCE, 7, 8, String.class, "title");

  public final static Property<MyDayPeriod> calendarTitle
      = new Property<>(__INSTANCE, 8, 9, String.class, "calendarTitle");

  public final static Property<MyDayPeriod> subtitle
      = new Property<>(__INSTANCE, 9, 10, String.class, "subtitle");

  public final static Property<MyDayPeriod> periodTerms
      = new Property<>(__INSTANCE, 10, 11, String.class, "periodTerms");

  public final static Property<MyDayPeriod> periodTermsDetailed
      = new Property<>(__INSTANCE, 11, 12, String.class, "periodTermsDetailed");

  /**
   * This boolean is written by the cursor as 1 for true and 0 for false.
   */
  public final static Property<MyDayPeriod> spent
      = new Property<>(__INSTANCE, 12, 13, boolean.class, "spent");

  public final static Property<MyDayPeriod> metadata
      = new Property<>(__INSTANCE, 13, 14, String.class, "metadata");

  public final static Property<MyDayPeriod> pmrId
      = new Property<>(__INSTANCE, 14, 15, String.class, "pmrId");

  public final static Property<MyDayPeriod> clipEndpoint
      = new Property<>(__INSTANCE, 15, 16, String.class, "clipEndpoint");

  public final static Property<MyDayPeriod> eventId
      = new Property<>(__INSTANCE, 16, 17, String.class, "eventId");

  /**
   * Listed in ordinal order 0 to 16, with property ids one higher, 1 to 17; the order must match
   * the ordinals declared above.
   */
  @SuppressWarnings("unchecked")
  public final static Property<MyDayPeriod>[] __ALL_PROPERTIES = new Property[]{
      pk,
      backendId,
      start,
      end,
      minAdvanceDaysBook,
      status,
      discountValue,
      title,
      calendarTitle,
      subtitle,
      periodTerms,
      periodTermsDetailed,
      spent,
      metadata,
      pmrId,
      clipEndpoint,
      eventId
  };

  public final static Property<MyDayPeriod> __ID_PROPERTY = pk;

  /**
   * Backlink to-many relation: a MyDayPeriod holds a list of MyDay, and each MyDay points back
   * through its periodId column. The first getter gives the list and the second gives the ToOne on
   * the MyDay side, so the link can be read from either end. MyDayPeriodCursor applies list
   * changes after a put through checkApplyToManyToDb.
   */
  public final static RelationInfo<MyDayPeriod, MyDay> myDays
      = new RelationInfo<>(__INSTANCE, MyDay_.__INSTANCE, new ToManyGetter<MyDayPeriod, MyDay>() {
    @Override
    public List<MyDay> getToMany(MyDayPeriod entity) {
      return entity.myDays;
    }
  }, MyDay_.periodId, new ToOneGetter<MyDay, MyDayPeriod>() {
    @Override
    public ToOne<MyDayPeriod> getToOne(MyDay entity) {
      // This is the ToOne whose target id MyDayCursor writes into periodId, so setting it on a
      // MyDay places that MyDay in this period's list.
      return entity.period;
    }
  });

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<MyDayPeriod> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<MyDayPeriod>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<MyDayPeriod> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<MyDayPeriod> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<MyDayPeriod> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    // Same value as __ENTITY_ID.
    return 1;
  }

  static final class MyDayPeriodIdGetter implements IdGetter<MyDayPeriod> {
    @Override
    public long getId(MyDayPeriod object) {
      // Backs MyDayPeriodCursor.getId; after a put this is the key the cursor stored with setPk.
      return object.getPk();
    }
  }
}
