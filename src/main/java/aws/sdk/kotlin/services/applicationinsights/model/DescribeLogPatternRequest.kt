/*
 * Identifies one log pattern by pattern set, pattern name, resource group and account id; the
 * companion invoke block fills a Builder whose four strings are copied into read-only fields.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeLogPatternRequest private constructor(builder: Builder) {
    public val accountId: kotlin.String? = builder.accountId
    public val patternName: kotlin.String? = builder.patternName
    public val patternSetName: kotlin.String? = builder.patternSetName
    public val resourceGroupName: kotlin.String? = builder.resourceGroupName

    public companion object {
        /**
         * Example: DescribeLogPatternRequest { patternName = "p" } builds a request whose other
         * three fields are null, since nothing here requires them.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeLogPatternRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var accountId: kotlin.String? = null
        public var patternName: kotlin.String? = null
        public var patternSetName: kotlin.String? = null
        public var resourceGroupName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeLogPatternRequest = DescribeLogPatternRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
