/*
 * Builds the ObjectBox schema and a BoxStoreBuilder for four entities: AppFeature,
 * GeofenceBatchedEvent, MyDay and MyDayPeriod. getModel first records the highest entity and index
 * ids used so far, plus a zero relation id. It then calls one method per entity, which declares
 * the entity's id, its last property id, and each property with a type code, flags and optional
 * index, and returns the result as bytes. builder passes those bytes to the store builder and
 * registers each entity's info instance. The ids declared here must therefore stay equal to the
 * constants in the matching underscore classes, such as MyDay_.__ENTITY_ID of 3.
 */
package dk.telvetro.clubsalling.data;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Creates BoxStore instances.
 */
public class MyObjectBox {
    /** Returns a BoxStoreBuilder set up with the model and all entities. */
    public static BoxStoreBuilder builder() {
        // Each call returns a fresh builder with nothing opened yet, so callers can still set
        // options before building the store.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(dk.telvetro.clubsalling.data.AppFeature_.__INSTANCE);
        builder.entity(dk.telvetro.clubsalling.data.GeofenceBatchedEvent_.__INSTANCE);
        builder.entity(dk.telvetro.clubsalling.data.MyDay_.__INSTANCE);
        builder.entity(dk.telvetro.clubsalling.data.MyDayPeriod_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // These pairs repeat the highest ids in the model. Entity 4 with this key is
        // GeofenceBatchedEvent, and index 6 with its key is the periodId index of MyDay. The
        // relation pair is 0 because no entity here declares a relation id.
        modelBuilder.lastEntityId(4, 6041211478017371336L);
        modelBuilder.lastIndexId(6, 1328541136287781176L);
        modelBuilder.lastRelationId(0, 0L);
        // Entities are declared by name, not in id order: AppFeature has id 2,
        // GeofenceBatchedEvent 4, MyDay 3 and MyDayPeriod 1.
        buildEntityAppFeature(modelBuilder);
        buildEntityGeofenceBatchedEvent(modelBuilder);
        buildEntityMyDay(modelBuilder);
        buildEntityMyDayPeriod(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityAppFeature(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppFeature");
        // lastPropertyId repeats the id pair of the highest property, here toggleData with id 4.
        // Each entity's chain ends with entityDone before the next entity starts.
        entityBuilder.id(2, 3386612217390578895L).lastPropertyId(4, 6723653843095252911L);
        entityBuilder.property("pk", 6 /*PropertyType_Long*/)
                .id(1, 1056313495784627449L).flags(1 /*PropertyFlags_ID*/);
        // The name index takes id 5, which stays below the model's last index id of 6.
        entityBuilder.property("name", 9 /*PropertyType_String*/)
                .id(2, 4428250058254069210L).flags(2080).indexId(5, 9204815952484782508L);
        entityBuilder.property("enabled", 1 /*PropertyType_Bool*/)
                .id(3, 41602738401129993L);
        entityBuilder.property("toggleData", 9 /*PropertyType_String*/)
                .id(4, 6723653843095252911L).flags(2);
        entityBuilder.entityDone();
    }

    private static void buildEntityGeofenceBatchedEvent(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GeofenceBatchedEvent");
        // This id pair is the same one passed to lastEntityId in getModel. Its six properties
        // carry ids 1 to 6, and none of them has an index.
        entityBuilder.id(4, 6041211478017371336L).lastPropertyId(6, 2735375398133098718L);
        entityBuilder.property("pk", 6 /*PropertyType_Long*/)
                .id(1, 5083016019452861354L).flags(1 /*PropertyFlags_ID*/);
        entityBuilder.property("id", 9 /*PropertyType_String*/)
                .id(2, 75541825643794262L);
        entityBuilder.property("transitionType", 5 /*PropertyType_Int*/)
                .id(3, 8144262753508513545L);
        entityBuilder.property("ts", 6 /*PropertyType_Long*/)
                .id(4, 7378395218867089866L);
        entityBuilder.property("lat", 8 /*PropertyType_Double*/)
                .id(5, 610512465136672280L);
        entityBuilder.property("lon", 8 /*PropertyType_Double*/)
                .id(6, 2735375398133098718L);
        entityBuilder.entityDone();
    }

    private static void buildEntityMyDay(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MyDay");
        entityBuilder.id(3, 8534824167298923050L).lastPropertyId(7, 4314671359517672725L);
        // MyDay is the only entity here that sets this flag, so its objects are built through the
        // no-argument constructor before their fields are filled.
        entityBuilder.flags(1 /*EntityFlags_USE_NO_ARG_CONSTRUCTOR*/);
        entityBuilder.property("pk", 6 /*PropertyType_Long*/)
                .id(1, 2995711793481488307L).flags(1 /*PropertyFlags_ID*/);
        entityBuilder.property("day", 6 /*PropertyType_Long*/)
                .id(2, 2409953416134097385L);
        entityBuilder.property("periodRef", 9 /*PropertyType_String*/)
                .id(3, 5631021413607663742L);
        entityBuilder.property("booked", 1 /*PropertyType_Bool*/)
                .id(4, 869445501842715993L);
        entityBuilder.property("bookTime", 6 /*PropertyType_Long*/)
                .id(5, 1109931097112157994L);
        entityBuilder.property("bookingId", 9 /*PropertyType_String*/)
                .id(6, 7984302491218292887L);
        // Unlike the other properties, periodId names its target entity MyDayPeriod and the
        // relation name period, matching the period RelationInfo in MyDay_. Its index pair is the
        // one repeated in lastIndexId.
        entityBuilder.property("periodId", "MyDayPeriod", "period", 11 /*PropertyType_Relation*/)
                .id(7, 4314671359517672725L).flags(1544)
                .indexId(6, 1328541136287781176L);
        entityBuilder.entityDone();
    }

    private static void buildEntityMyDayPeriod(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MyDayPeriod");
        // MyDayPeriod has 17 properties, and lastPropertyId points at the last of them, eventId.
        entityBuilder.id(1, 4943834746254173169L).lastPropertyId(17, 7984223909947602456L);
        entityBuilder.property("pk", 6 /*PropertyType_Long*/)
                .id(1, 6647358864995138202L).flags(1 /*PropertyFlags_ID*/);
        entityBuilder.property("backendId", 9 /*PropertyType_String*/)
                .id(2, 1426629877623239239L).flags(2080).indexId(1, 2101333646794286480L);
        entityBuilder.property("start", 6 /*PropertyType_Long*/)
                .id(3, 4318693558955947081L).flags(8 /*PropertyFlags_INDEXED*/)
                .indexId(2, 2683299539112540327L);
        entityBuilder.property("end", 6 /*PropertyType_Long*/)
                .id(4, 646182460225086605L).flags(8 /*PropertyFlags_INDEXED*/)
                .indexId(3, 1496463233821488846L);
        entityBuilder.property("minAdvanceDaysBook", 5 /*PropertyType_Int*/)
                .id(5, 4768978883180492191L);
        entityBuilder.property("status", 5 /*PropertyType_Int*/)
                .id(6, 8425204552582267385L).flags(8 /*PropertyFlags_INDEXED*/)
                .indexId(4, 4164285662540133566L);
        entityBuilder.property("discountValue", 5 /*PropertyType_Int*/)
                .id(7, 7146619892694440169L);
        entityBuilder.property("title", 9 /*PropertyType_String*/)
                .id(8, 4853460783078801597L);
        entityBuilder.property("calendarTitle", 9 /*PropertyType_String*/)
                .id(9, 987370042891806948L);
        entityBuilder.property("subtitle", 9 /*PropertyType_String*/)
                .id(10, 1973663319326314357L);
        entityBuilder.property("periodTerms", 9 /*PropertyType_String*/)
                .id(11, 2632872655799594023L);
        entityBuilder.property("periodTermsDetailed", 9 /*PropertyType_String*/)
                .id(12, 7454196300112780453L);
        entityBuilder.property("spent", 1 /*PropertyType_Bool*/)
                .id(13, 7145242596682087412L);
        entityBuilder.property("metadata", 9 /*PropertyType_String*/)
                .id(14, 3443271578573583327L);
        entityBuilder.property("pmrId", 9 /*PropertyType_String*/)
                .id(15, 4603139144370347546L);
        entityBuilder.property("clipEndpoint", 9 /*PropertyType_String*/)
                .id(16, 3960674088244070611L);
        entityBuilder.property("eventId", 9 /*PropertyType_String*/)
                .id(17, 7984223909947602456L);
        entityBuilder.entityDone();
    }

}
