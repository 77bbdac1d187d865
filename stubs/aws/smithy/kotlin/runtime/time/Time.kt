// Stand-in for the runtime package the project imports (our own code, not the maker's runtime).
package aws.smithy.kotlin.runtime.time

public typealias Instant = java.time.Instant

public enum class TimestampFormat {
    /** Seconds since 1970-01-01T00:00Z, with a fraction where the instant has one. */
    EPOCH_SECONDS,
}
