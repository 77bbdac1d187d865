/*
 * One log pattern: its text, its name, the set it belongs to and a rank. CreateLogPatternResponse
 * and DescribeLogPatternResponse each hold one.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class LogPattern private constructor(builder: Builder) {
    public val pattern: kotlin.String? = builder.pattern
    public val patternName: kotlin.String? = builder.patternName
    public val patternSetName: kotlin.String? = builder.patternSetName
    /**
     * rank is Int? and is not bounded here, so any Int or null is kept.
     */
    public val rank: kotlin.Int? = builder.rank

    @SdkDsl
    public class Builder {
        public var pattern: kotlin.String? = null
        public var patternName: kotlin.String? = null
        public var patternSetName: kotlin.String? = null
        public var rank: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LogPattern = LogPattern(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
