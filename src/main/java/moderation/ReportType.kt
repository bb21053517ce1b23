package moderation

/**
 * The kind of abuse a report names (sent as the report's "type"). The report sheet sends none, so
 * no kind is defined yet.
 */
enum class ReportType
