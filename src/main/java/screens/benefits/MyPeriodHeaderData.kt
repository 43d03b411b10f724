/*
 * Marks a list entry as a period header; it carries no period.
 */
package screens.benefits

class MyPeriodHeaderData : MyPeriodListData()
