// Stand-in for com.google.firebase.firestore.Query (Cloud Firestore, not served): filters, order, limits
// and cursors over one collection of the in-memory store; its snapshot listener reports the changes.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> filters;          // {field, op, value}
    private final List<Object[]> orders;           // {field, Direction}
    private final long limit;
    private final boolean limitToLast;
    private final Object[] start;                  // {Boolean inclusive, Object[] values}
    private final Object[] end;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>(), -1, false, null, null);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters, List<Object[]> orders,
                  long limit, boolean limitToLast, Object[] start, Object[] end) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.limitToLast = limitToLast;
        this.start = start;
        this.end = end;
    }

    private Query where(String field, String op, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[] {field, op, StandInMapper.normalize(value)});
        return new Query(firestore, collectionPath, f, orders, limit, limitToLast, start, end);
    }

    public Query whereEqualTo(String field, Object value) { return where(field, "==", value); }
    public Query whereNotEqualTo(String field, Object value) { return where(field, "!=", value); }
    public Query whereLessThan(String field, Object value) { return where(field, "<", value); }
    public Query whereLessThanOrEqualTo(String field, Object value) { return where(field, "<=", value); }
    public Query whereGreaterThan(String field, Object value) { return where(field, ">", value); }
    public Query whereGreaterThanOrEqualTo(String field, Object value) { return where(field, ">=", value); }
    public Query whereArrayContains(String field, Object value) { return where(field, "array-contains", value); }
    public Query whereIn(String field, List<?> values) { return where(field, "in", values); }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> o = new ArrayList<>(orders);
        o.add(new Object[] {field, direction});
        return new Query(firestore, collectionPath, filters, o, limit, limitToLast, start, end);
    }

    /**
     * A negative limit means no limit here, and zero is accepted. The real SDK throws
     * IllegalArgumentException unless the limit is positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, collectionPath, filters, orders, limit, false, start, end);
    }

    /**
     * Works here without any orderBy clause, unlike the real SDK, which rejects a limitToLast
     * query that has no orderBy.
     */
    public Query limitToLast(long limit) {
        return new Query(firestore, collectionPath, filters, orders, limit, true, start, end);
    }

    public Query startAt(Object... fieldValues) { return cursor(true, true, fieldValues); }
    public Query startAfter(Object... fieldValues) { return cursor(true, false, fieldValues); }
    public Query endAt(Object... fieldValues) { return cursor(false, true, fieldValues); }
    public Query endBefore(Object... fieldValues) { return cursor(false, false, fieldValues); }

    private Query cursor(boolean isStart, boolean inclusive, Object[] values) {
        Object[] normalized = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            normalized[i] = values[i] instanceof DocumentSnapshot ? values[i] : StandInMapper.normalize(values[i]);
        }
        Object[] c = {inclusive, normalized};
        return new Query(firestore, collectionPath, filters, orders, limit, limitToLast, isStart ? c : start, isStart ? end : c);
    }

    /**
     * The task is already complete when it is returned. The real get() completes later, after
     * reading the cache or the server.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = run();
        List<DocumentChange> changes = new ArrayList<>();
        for (int i = 0; i < docs.size(); i++) {
            changes.add(new DocumentChange(docs.get(i), DocumentChange.Type.ADDED, -1, i));
        }
        return Tasks.forResult(new QuerySnapshot(this, docs, changes));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Map<String, Object>[] lastData = new Map[] {null};
        List<String>[] lastOrder = new List[] {null};
        return firestore.watch(() -> {
            List<QueryDocumentSnapshot> docs = run();
            Map<String, Object> data = new HashMap<>();
            List<String> order = new ArrayList<>();
            for (QueryDocumentSnapshot d : docs) {
                data.put(d.getId(), d.getData());
                order.add(d.getId());
            }
            boolean first = lastData[0] == null;
            if (!first && data.equals(lastData[0]) && order.equals(lastOrder[0])) {
                return;
            }
            List<DocumentChange> changes = new ArrayList<>();
            Map<String, Object> before = first ? Collections.emptyMap() : lastData[0];
            List<String> beforeOrder = first ? Collections.emptyList() : lastOrder[0];
            for (String id : beforeOrder) {
                if (!data.containsKey(id)) {
                    QueryDocumentSnapshot gone = new QueryDocumentSnapshot(firestore, collectionPath + "/" + id,
                            castMap(before.get(id)));
                    changes.add(new DocumentChange(gone, DocumentChange.Type.REMOVED, beforeOrder.indexOf(id), -1));
                }
            }
            for (int i = 0; i < docs.size(); i++) {
                QueryDocumentSnapshot d = docs.get(i);
                if (!before.containsKey(d.getId())) {
                    changes.add(new DocumentChange(d, DocumentChange.Type.ADDED, -1, i));
                } else if (!Objects.equals(before.get(d.getId()), data.get(d.getId())) || beforeOrder.indexOf(d.getId()) != i) {
                    changes.add(new DocumentChange(d, DocumentChange.Type.MODIFIED, beforeOrder.indexOf(d.getId()), i));
                }
            }
            lastData[0] = data;
            lastOrder[0] = order;
            listener.onEvent(new QuerySnapshot(this, docs, changes), null);
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    private List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (DocumentSnapshot d : firestore.readCollection(collectionPath)) {
            if (matches(d)) {
                out.add((QueryDocumentSnapshot) d);
            }
        }
        // Results are ordered only by the explicit orderBy clauses, then by document ID. The real
        // SDK also orders by a field that carries an inequality filter.
        out.sort((a, b) -> {
            for (Object[] o : orders) {
                int c = StandInMapper.compare(value(a, (String) o[0]), value(b, (String) o[0]));
                if (c != 0) return o[1] == Direction.DESCENDING ? -c : c;
            }
            return a.getId().compareTo(b.getId());
        });
        List<QueryDocumentSnapshot> cut = new ArrayList<>();
        for (QueryDocumentSnapshot d : out) {
            if (start != null) {
                int c = compareToCursor(d, (Object[]) start[1]);
                if (c < 0 || (c == 0 && !(Boolean) start[0])) continue;
            }
            if (end != null) {
                int c = compareToCursor(d, (Object[]) end[1]);
                if (c > 0 || (c == 0 && !(Boolean) end[0])) continue;
            }
            cut.add(d);
        }
        if (limit >= 0 && cut.size() > limit) {
            cut = limitToLast ? new ArrayList<>(cut.subList((int) (cut.size() - limit), cut.size()))
                    : new ArrayList<>(cut.subList(0, (int) limit));
        }
        return cut;
    }

    private int compareToCursor(DocumentSnapshot d, Object[] values) {
        if (values.length == 1 && values[0] instanceof DocumentSnapshot) {
            DocumentSnapshot at = (DocumentSnapshot) values[0];
            for (Object[] o : orders) {
                int c = StandInMapper.compare(value(d, (String) o[0]), value(at, (String) o[0]));
                if (c != 0) return o[1] == Direction.DESCENDING ? -c : c;
            }
            return d.getId().compareTo(at.getId());
        }
        // Cursor values beyond the number of orderBy clauses are ignored here. The real SDK throws
        // when it is given more cursor values than orderBy clauses.
        for (int i = 0; i < values.length && i < orders.size(); i++) {
            Object[] o = orders.get(i);
            int c = StandInMapper.compare(value(d, (String) o[0]), values[i]);
            if (c != 0) return o[1] == Direction.DESCENDING ? -c : c;
        }
        return 0;
    }

    private static Object value(DocumentSnapshot d, String field) {
        return StandInMapper.normalize(d.get(field));
    }

    private boolean matches(DocumentSnapshot d) {
        for (Object[] f : filters) {
            Object v = value(d, (String) f[0]);
            Object want = f[2];
            String op = (String) f[1];
            int c = StandInMapper.compare(v, want);
            boolean ok;
            switch (op) {
                case "==": ok = v != null && c == 0; break;
                case "!=": ok = v != null && c != 0; break;
                // Values are compared across types by rank, so a range filter here can match a
                // value of another type, such as a boolean under a number. Real Firestore range
                // filters only match values of the filter value's type.
                case "<": ok = v != null && c < 0; break;
                case "<=": ok = v != null && c <= 0; break;
                case ">": ok = v != null && c > 0; break;
                case ">=": ok = v != null && c >= 0; break;
                case "array-contains": ok = v instanceof List && ((List<?>) v).contains(want); break;
                case "in": ok = want instanceof List && ((List<?>) want).contains(v); break;
                default: ok = false;
            }
            if (!ok) return false;
        }
        return true;
    }
}
