/*
 * Event list actions: handle an intent, sort by a range, and fetch the next page.
 */
package app.event.participants;

public interface EventListActions {

    void onEventIntent(String which, String what);

    void sort(Integer range);

    void nextPage();

}
