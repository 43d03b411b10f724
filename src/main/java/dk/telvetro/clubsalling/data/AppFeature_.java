/*
 * Describes the AppFeature entity to ObjectBox: its entity and database names, entity id 2, four
 * properties with pk as the key, and the factory that builds AppFeatureCursor instances.
 * AppFeatureCursor copies each property's id from these fields when it packs a put, and reads the
 * key through __ID_GETTER, so an id changed here changes what the cursor writes.
 */
package dk.telvetro.clubsalling.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AppFeature".
 */
public final class AppFeature_ implements EntityInfo<AppFeature> {

  public static final String __ENTITY_NAME = "AppFeature";

  public static final int __ENTITY_ID = 2;

  public static final String __DB_NAME = "AppFeature";

  public static final Class<AppFeature> __ENTITY_CLASS = AppFeature.class;

  /**
   * Returned by getCursorFactory; each createCursor call wraps a native cursor handle in a new
   * AppFeatureCursor.
   */
  public static final CursorFactory<AppFeature> __CURSOR_FACTORY = new AppFeatureCursor.Factory();

  static final AppFeatureIdGetter __ID_GETTER = new AppFeatureIdGetter();

  // Must be initialized before the properties below, which reference it.
  public static final AppFeature_ __INSTANCE = new AppFeature_();

  /**
   * The second argument is the ordinal, matching the position in __ALL_PROPERTIES, the third is
   * the property id the cursor reads through .id, and true marks pk as the key.
   */
  public static final Property<AppFeature> pk =
      new Property<>(__INSTANCE, 0, 1, long.class, "pk", true, "pk");

  public static final Property<AppFeature> name =
      new Property<>(__INSTANCE, 1, 2, String.class, "name");

  public static final Property<AppFeature> enabled =
      new Property<>(__INSTANCE, 2, 3, boolean.class, "enabled");

  /**
   * Stored as a String column; FeatureToggleDataConverter maps it to and from FeatureToggleData,
   * and AppFeatureCursor converts the value before a put and writes nothing when it is null.
   */
  public static final Property<AppFeature> toggleData = new Property<>(__INSTANCE, 3, 4,
      String.class, "toggleData", false, "toggleData", FeatureToggleDataConverter.class, FeatureToggleData.class);

  @SuppressWarnings("unchecked")
  public static final Property<AppFeature>[] __ALL_PROPERTIES = new Property[]{
      pk,
      name,
      enabled,
      toggleData
  };

  public static final Property<AppFeature> __ID_PROPERTY = pk;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<AppFeature> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<AppFeature>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<AppFeature> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<AppFeature> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<AppFeature> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return 2;
  }

  static final class AppFeatureIdGetter implements IdGetter<AppFeature> {
    @Override
    public long getId(AppFeature object) {
      // Backs AppFeatureCursor.getId; after a put this holds the id the cursor stored with setPk.
      return object.getPk();
    }
  }

}
