/*
 * Writes MyDayPeriod entities into the store within one transaction. put gathers the sixteen
 * non-key properties over three packed calls. A null string is passed with property id 0 so its
 * slot is left out. put then writes the returned key onto the entity, attaches the store and
 * applies pending myDays changes, in that order. Property ids come from MyDayPeriod_, whose
 * __CURSOR_FACTORY builds instances through Factory.
 */
package dk.telvetro.clubsalling.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link MyDayPeriod}.
 */
public final class MyDayPeriodCursor extends Cursor<MyDayPeriod> {
  static final class Factory implements CursorFactory<MyDayPeriod> {
    @Override
    public Cursor<MyDayPeriod> createCursor(Transaction tx, long cursor,
        BoxStore boxStoreForEntities) {
      return new MyDayPeriodCursor(tx, cursor, boxStoreForEntities);
    }
  }

  private static final MyDayPeriod_.MyDayPeriodIdGetter ID_GETTER = MyDayPeriod_.__ID_GETTER;

  /**
   * Property ids copied once from MyDayPeriod_ so put needs no lookup per call; each must match
   * the id declared there.
   */
  private static final int __ID_backendId = MyDayPeriod_.backendId.id;
  private static final int __ID_start = MyDayPeriod_.start.id;
  private static final int __ID_end = MyDayPeriod_.end.id;
  private static final int __ID_minAdvanceDaysBook = MyDayPeriod_.minAdvanceDaysBook.id;
  private static final int __ID_status = MyDayPeriod_.status.id;
  private static final int __ID_discountValue = MyDayPeriod_.discountValue.id;
  private static final int __ID_title = MyDayPeriod_.title.id;
  private static final int __ID_calendarTitle = MyDayPeriod_.calendarTitle.id;
  private static final int __ID_subtitle = MyDayPeriod_.subtitle.id;
  private static final int __ID_periodTerms = MyDayPeriod_.periodTerms.id;
  private static final int __ID_periodTermsDetailed = MyDayPeriod_.periodTermsDetailed.id;
  private static final int __ID_spent = MyDayPeriod_.spent.id;
  private static final int __ID_metadata = MyDayPeriod_.metadata.id;
  private static final int __ID_pmrId = MyDayPeriod_.pmrId.id;
  private static final int __ID_clipEndpoint = MyDayPeriod_.clipEndpoint.id;
  private static final int __ID_eventId = MyDayPeriod_.eventId.id;

  public MyDayPeriodCursor(Transaction tx, long cursor,
      BoxStore boxStoreForEntities) {
    super(tx, cursor, MyDayPeriod_.__INSTANCE, boxStoreForEntities);
  }

  @Override
  public final long getId(MyDayPeriod entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts the given {@link MyDayPeriod} in the database
   * and applies pending changes of its {@code myDays} to-many relation.
   *
   * <p>If this is the first put for the given {@link MyDayPeriod},
   * the {@link MyDayPeriod#getPk() ID property on the given entity} will be set to the new ID.
   *
   * @return The ID of the entity in this put (newly inserted or updated).
   */
  @Override
  public final long put(MyDayPeriod entity) {
    // Each string is read once. A null value gets id 0, so its slot is ignored and the field is
    // not written.
    String backendId = entity.getBackendId();
    int __id2 = backendId != null ? __ID_backendId : 0;
    String title = entity.getTitle();
    int __id8 = title != null ? __ID_title : 0;
    String calendarTitle = entity.getCalendarTitle();
    int __id9 = calendarTitle != null ? __ID_calendarTitle : 0;
    String subtitle = entity.getSubtitle();
    int __id10 = subtitle != null ? __ID_subtitle : 0;

    // The properties are spread over three calls; only the last one completes the put.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id2, backendId, __id8, title, __id9, calendarTitle, __id10, subtitle);

    String periodTerms = entity.getPeriodTerms();
    int __id11 = periodTerms != null ? __ID_periodTerms : 0;
    String periodTermsDetailed = entity.getPeriodTermsDetailed();
    int __id12 = periodTermsDetailed != null ? __ID_periodTermsDetailed : 0;
    String metadata = entity.getMetadata();
    int __id14 = metadata != null ? __ID_metadata : 0;
    String pmrId = entity.getPmrId();
    int __id15 = pmrId != null ? __ID_pmrId : 0;
    // Flag 0 marks a middle call that is neither first nor complete, and the key argument stays 0
    // because only the last call passes the real key.
    collect400000(cursor, 0, 0,
        __id11, periodTerms, __id12, periodTermsDetailed, __id14, metadata, __id15, pmrId);

    String clipEndpoint = entity.getClipEndpoint();
    int __id16 = clipEndpoint != null ? __ID_clipEndpoint : 0;
    String eventId = entity.getEventId();
    int __id17 = eventId != null ? __ID_eventId : 0;

    // With pk 0 the store assigns a new key, for example 7, which is returned here and written
    // back below. A nonzero pk updates that row instead. spent is passed as 1 or 0, and the four
    // trailing zeros are unused slots.
    long pk = collect313311(cursor, entity.getPk(), PUT_FLAG_COMPLETE,
        __id16, clipEndpoint, __id17, eventId, 0, null, 0, null,
        __ID_start, entity.getStart(), __ID_end, entity.getEnd(), __ID_minAdvanceDaysBook, entity.getMinAdvanceDaysBook(), __ID_status, entity.getStatus(), __ID_discountValue, entity.getDiscountValue(), __ID_spent, entity.getSpent() ? 1 : 0,
        0, 0, 0, 0);

    // Must come before checkApplyToManyToDb, because the related MyDay rows link back to this key
    // through their periodId column.
    entity.setPk(pk);
    attachEntity(entity);
    // Runs last, inside the same transaction as the put, so pending changes in myDays are tied to
    // the key just stored.
    checkApplyToManyToDb(entity.myDays, MyDay.class);
    return pk;
  }

  private void attachEntity(MyDayPeriod entity) {
    // Hands the entity the store this cursor was created with, so that store is set after every
    // put.
    entity.__boxStore = boxStoreForEntities;
  }
}
