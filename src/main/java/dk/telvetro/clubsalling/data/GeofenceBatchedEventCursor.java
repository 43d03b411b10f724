package dk.telvetro.clubsalling.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link GeofenceBatchedEvent}.
 */
public final class GeofenceBatchedEventCursor extends Cursor<GeofenceBatchedEvent> {
  static final class Factory implements CursorFactory<GeofenceBatchedEvent> {
    @Override
    public Cursor<GeofenceBatchedEvent> createCursor(Transaction tx, long cursor,
        BoxStore boxStoreForEntities) {
      return new GeofenceBatchedEventCursor(tx, cursor, boxStoreForEntities);
    }
  }

  private static final GeofenceBatchedEvent_.GeofenceBatchedEventIdGetter ID_GETTER = GeofenceBatchedEvent_.__ID_GETTER;

  private static final int __ID_id = GeofenceBatchedEvent_.id.id;
  private static final int __ID_transitionType = GeofenceBatchedEvent_.transitionType.id;
  private static final int __ID_ts = GeofenceBatchedEvent_.ts.id;
  private static final int __ID_lat = GeofenceBatchedEvent_.lat.id;
  private static final int __ID_lon = GeofenceBatchedEvent_.lon.id;

  public GeofenceBatchedEventCursor(Transaction tx, long cursor,
      BoxStore boxStoreForEntities) {
    super(tx, cursor, GeofenceBatchedEvent_.__INSTANCE, boxStoreForEntities);
  }

  @Override
  public final long getId(GeofenceBatchedEvent entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts the given {@link GeofenceBatchedEvent} in the database.
   *
   * <p>If this is the first put for the given {@link GeofenceBatchedEvent},
   * the {@link GeofenceBatchedEvent#getPk() ID property on the given entity} will be set to the new ID.
   *
   * @return The ID of the entity in this put (newly inserted or updated).
   */
  @Override
  public final long put(GeofenceBatchedEvent entity) {
    String id = entity.getId();
    // A null id gets property ID 0, so the put skips that slot.
    int __id2 = id != null ? __ID_id : 0;

    // Two doubles need two calls; the second one completes the put and returns the ID.
    collect313311(cursor, 0, PUT_FLAG_FIRST,
        __id2, id, 0, null, 0, null, 0, null,
        __ID_ts, entity.getTs(), __ID_transitionType, entity.getTransitionType(), 0, 0,
        0, 0, 0, 0, 0, 0,
        0, 0, __ID_lat, entity.getLat());

    // Only this call carries the entity's pk and PUT_FLAG_COMPLETE. The first call passes 0 as its
    // ID and only collects ts, transitionType and lat, so the returned ID comes from here.
    long pk = collect313311(cursor, entity.getPk(), PUT_FLAG_COMPLETE,
        0, null, 0, null, 0, null, 0, null,
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0,
        0, 0, __ID_lon, entity.getLon());

    // Writing the ID back makes the next put of this object an update.
    entity.setPk(pk);
    return pk;
  }
}
