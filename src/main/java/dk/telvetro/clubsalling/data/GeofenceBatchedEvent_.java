/*
 * Describes the GeofenceBatchedEvent entity to ObjectBox: its names, entity id 4, six properties
 * and the cursor factory. The long pk is the key, while the String property called id is an
 * ordinary column that the cursor leaves out when it is null. GeofenceBatchedEventCursor takes its
 * property ids from these fields. Its first packed call writes id, ts, transitionType and lat, its
 * second writes lon, and it reads the key back through __ID_GETTER.
 */
package dk.telvetro.clubsalling.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GeofenceBatchedEvent".
 */
public final class GeofenceBatchedEvent_ implements EntityInfo<GeofenceBatchedEvent> {

  public static final String __ENTITY_NAME = "GeofenceBatchedEvent";

  public static final int __ENTITY_ID = 4;

  public static final String __DB_NAME = "GeofenceBatchedEvent";

  public static final Class<GeofenceBatchedEvent> __ENTITY_CLASS = GeofenceBatchedEvent.class;

  /**
   * Each createCursor call wraps a native cursor handle in a new GeofenceBatchedEventCursor.
   */
  public static final CursorFactory<GeofenceBatchedEvent> __CURSOR_FACTORY =
      new GeofenceBatchedEventCursor.Factory();

  static final GeofenceBatchedEventIdGetter __ID_GETTER = new GeofenceBatchedEventIdGetter();

  // Must be initialized before the properties below, which reference it.
  public static final GeofenceBatchedEvent_ __INSTANCE = new GeofenceBatchedEvent_();

  public final static Property<GeofenceBatchedEvent> pk
      = new Property<>(__INSTANCE, 0, 1, long.class, "pk", true, "pk");

  /**
   * Property id 2 and not the key, despite the name; __ID_PROPERTY below is pk.
   */
  public final static Property<GeofenceBatchedEvent> id
      = new Property<>(__INSTANCE, 1, 2, String.class, "id");

  public final static Property<GeofenceBatchedEvent> transitionType
      = new Property<>(__INSTANCE, 2, 3, int.class, "transitionType");

  public final static Property<GeofenceBatchedEvent> ts
      = new Property<>(__INSTANCE, 3, 4, long.class, "ts");

  /**
   * lat and lon are doubles and go in separate cursor calls: lat with the first flag, and lon with
   * the completing one, which returns the key.
   */
  public final static Property<GeofenceBatchedEvent> lat
      = new Property<>(__INSTANCE, 4, 5, double.class, "lat");

  public final static Property<GeofenceBatchedEvent> lon
      = new Property<>(__INSTANCE, 5, 6, double.class, "lon");

  /**
   * Listed in ordinal order 0 to 5, the second argument of each Property; the property ids run one
   * higher, 1 to 6.
   */
  @SuppressWarnings("unchecked")
  public final static Property<GeofenceBatchedEvent>[] __ALL_PROPERTIES = new Property[]{
      pk,
      id,
      transitionType,
      ts,
      lat,
      lon
  };

  public final static Property<GeofenceBatchedEvent> __ID_PROPERTY = pk;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<GeofenceBatchedEvent> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<GeofenceBatchedEvent>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<GeofenceBatchedEvent> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<GeofenceBatchedEvent> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<GeofenceBatchedEvent> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    // Same value as __ENTITY_ID.
    return 4;
  }

  static final class GeofenceBatchedEventIdGetter implements IdGetter<GeofenceBatchedEvent> {
    @Override
    public long getId(GeofenceBatchedEvent object) {
      // Backs GeofenceBatchedEventCursor.getId; after a put this is the key the cursor wrote back
      // with setPk.
      return object.getPk();
    }
  }
}
