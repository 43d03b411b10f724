package dk.telvetro.clubsalling.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link AppFeature}.
 */
public final class AppFeatureCursor extends Cursor<AppFeature> {
  static final class Factory implements CursorFactory<AppFeature> {
    @Override
    public Cursor<AppFeature> createCursor(Transaction tx, long cursor,
        BoxStore boxStoreForEntities) {
      return new AppFeatureCursor(tx, cursor, boxStoreForEntities);
    }
  }

  private static final AppFeature_.AppFeatureIdGetter ID_GETTER = AppFeature_.__ID_GETTER;

  private static final int __ID_name = AppFeature_.name.id;
  private static final int __ID_enabled = AppFeature_.enabled.id;
  private static final int __ID_toggleData = AppFeature_.toggleData.id;

  private final FeatureToggleDataConverter toggleDataConverter = new FeatureToggleDataConverter();

  public AppFeatureCursor(Transaction tx, long cursor,
      BoxStore boxStoreForEntities) {
    super(tx, cursor, AppFeature_.__INSTANCE, boxStoreForEntities);
  }

  @Override
  public final long getId(AppFeature entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts the given {@link AppFeature} in the database.
   *
   * <p>If this is the first put for the given {@link AppFeature},
   * the {@link AppFeature#getPk() ID property on the given entity} will be set to the new ID.
   *
   * @return The ID of the entity in this put (newly inserted or updated).
   */
  @Override
  public final long put(AppFeature entity) {
    String name = entity.getName();
    // A property ID of 0 makes the put skip that slot, so a null name is left unset.
    int __id4 = name != null ? __ID_name : 0;
    FeatureToggleData toggleData = entity.getToggleData();
    int __id5 =
        toggleData != null ? __ID_toggleData : 0;
    // The converter runs only for non-null data. The stored value is its String result, which
    // matches the String type declared on AppFeature_.toggleData.
    String toggleDataToDb = toggleData != null ? toggleDataConverter.convertToDatabaseValue(toggleData) : null;

    // All properties fit into a single call, so it is both the first and the complete one.
    long pk = collect313311(cursor, entity.getPk(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id4, name, __id5, toggleDataToDb, 0, null, 0, null,
        __ID_enabled, entity.getEnabled() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0);

    // The assigned ID is written back, so a later put of the same object updates the row instead
    // of inserting a new one.
    entity.setPk(pk);
    return pk;
  }
}
