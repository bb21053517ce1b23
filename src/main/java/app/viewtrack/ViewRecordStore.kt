/*
 * Serializable wrapper around string-keyed view records, holding the given map.
 */
package app.viewtrack

import java.io.Serializable

class ViewRecordStore(val records: HashMap<String, ViewRecord>) : Serializable
