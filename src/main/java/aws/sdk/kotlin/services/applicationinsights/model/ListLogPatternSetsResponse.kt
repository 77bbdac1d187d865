/*
 * Lists log pattern set names as plain strings, along with the account, the resource group and a
 * nextToken; it is built only through the internal Builder.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListLogPatternSetsResponse private constructor(builder: Builder) {
    public val accountId: kotlin.String? = builder.accountId
    /**
     * logPatternSets holds names, not LogPattern objects; null means the builder never set the
     * list, while an empty list stays empty.
     */
    public val logPatternSets: List<kotlin.String>? = builder.logPatternSets
    public val nextToken: kotlin.String? = builder.nextToken
    public val resourceGroupName: kotlin.String? = builder.resourceGroupName

    @SdkDsl
    public class Builder {
        public var accountId: kotlin.String? = null
        public var logPatternSets: List<kotlin.String>? = null
        public var nextToken: kotlin.String? = null
        public var resourceGroupName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListLogPatternSetsResponse = ListLogPatternSetsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
