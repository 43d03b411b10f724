package dk.telvetro.clubsalling.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link MyDay}.
 */
public final class MyDayCursor extends Cursor<MyDay> {
  static final class Factory implements CursorFactory<MyDay> {
    @Override
    public Cursor<MyDay> createCursor(Transaction tx, long cursor,
        BoxStore boxStoreForEntities) {
      return new MyDayCursor(tx, cursor, boxStoreForEntities);
    }
  }

  private static final MyDay_.MyDayIdGetter ID_GETTER = MyDay_.__ID_GETTER;

  private static final int __ID_day = MyDay_.day.id;
  private static final int __ID_periodRef = MyDay_.periodRef.id;
  private static final int __ID_booked = MyDay_.booked.id;
  private static final int __ID_bookTime = MyDay_.bookTime.id;
  private static final int __ID_bookingId = MyDay_.bookingId.id;
  private static final int __ID_periodId = MyDay_.periodId.id;

  public MyDayCursor(Transaction tx, long cursor,
      BoxStore boxStoreForEntities) {
    super(tx, cursor, MyDay_.__INSTANCE, boxStoreForEntities);
  }

  @Override
  public final long getId(MyDay entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts the given {@link MyDay} in the database.
   *
   * <p>If this is the first put for the given {@link MyDay},
   * the {@link MyDay#getPk() ID property on the given entity} will be set to the new ID.
   *
   * @return The ID of the entity in this put (newly inserted or updated).
   */
  @Override
  public final long put(MyDay entity) {
    // A target that still needs saving is put first, so that getTargetId below yields its ID for
    // periodId.
    ToOne<MyDayPeriod> period = entity.period;
    if (period != null && period.internalRequiresPutTarget()) {
      Cursor<MyDayPeriod> targetCursor = getRelationTargetCursor(MyDayPeriod.class);
      try {
        period.internalPutTarget(targetCursor);
      } finally {
        // The target cursor is closed even if putting the target throws.
        targetCursor.close();
      }
    }

    String periodRef = entity.getPeriodRef();
    // A null string gets property ID 0, so the put skips that slot.
    int __id3 = periodRef != null ? __ID_periodRef : 0;
    String bookingId = entity.getBookingId();
    int __id6 = bookingId != null ? __ID_bookingId : 0;

    // All properties fit into a single call, so it is both the first and the complete one.
    long pk = collect313311(cursor, entity.getPk(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id3, periodRef, __id6, bookingId, 0, null, 0, null,
        __ID_day, entity.getDay(), __ID_bookTime, entity.getBookTime(), __ID_periodId, period != null ? period.getTargetId() : 0, __ID_booked, entity.getBooked() ? 1 : 0, 0, 0, 0, 0,
        0, 0, 0, 0);

    entity.setPk(pk);
    // Attaching runs after setPk, so the entity holds both its ID and the store its relations
    // resolve against.
    attachEntity(entity);
    return pk;
  }

  /**
   * Gives the entity this cursor's BoxStore so that its period relation can be used after the put.
   */
  private void attachEntity(MyDay entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
