package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListApplicationsRequest private constructor(builder: Builder) {
    /**
     * The AWS account ID of the owner of the application.
     */
    public val accountId: kotlin.String? = builder.accountId

    /**
     * The maximum number of results to return in a single call. To retrieve the remaining results, make another call with the returned NextToken value.
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * The NextToken value that is returned in a paginated ListApplications request.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        /**
         * The block runs against a fresh builder. Any field it leaves unset stays null in the
         * built request.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListApplicationsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListApplicationsRequest(")
        append("accountId=$accountId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    /**
     * Fields are folded in declaration order with a multiplier of 31. For example, a null
     * accountId, maxResults 5 and a null nextToken give (0 * 31 + 5) * 31 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = accountId?.hashCode() ?: 0
        // The Int is used as its own hash. A null maxResults also contributes 0, so null and 0
        // hash alike even though equals tells them apart.
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListApplicationsRequest

        if (accountId != other.accountId) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Copy the existing [ListApplicationsRequest] into a new [Builder] for mutation
     * @param block a builder DSL block for mutation
     * @return a new immutable [ListApplicationsRequest] instance
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListApplicationsRequest {
        // The builder is seeded from this instance, so only the fields the block changes differ
        // from the source.
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var accountId: kotlin.String? = null

        public var maxResults: kotlin.Int? = null

        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListApplicationsRequest) : this() {
            this.accountId = x.accountId
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListApplicationsRequest =
            ListApplicationsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
