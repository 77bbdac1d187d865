package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListComponentsRequest private constructor(builder: Builder) {
    /**
     * The AWS account ID of the owner of the resource group.
     */
    public val accountId: kotlin.String? = builder.accountId

    /**
     * The maximum number of results to return with a single call. To retrieve the remaining results, make another call with the returned nextToken value.
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * The token to request the next page of results.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    /**
     * The name of the resource group.
     */
    public val resourceGroupName: kotlin.String? = builder.resourceGroupName

    public companion object {
        /**
         * Fields the block does not set remain null, including resourceGroupName.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListComponentsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListComponentsRequest(")
        append("accountId=$accountId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("resourceGroupName=$resourceGroupName")
        append(")")
    }

    /**
     * Four fields are folded in declaration order with a multiplier of 31. For example, with only
     * maxResults 2 and resourceGroupName "g" set: 0 * 31 + 2 = 2, then 2 * 31 + 0 = 62, then 62 *
     * 31 + "g".hashCode() = 1922 + 103 = 2025.
     */
    override fun hashCode(): Int {
        var result = accountId?.hashCode() ?: 0
        // A null maxResults contributes 0, the same as a value of 0, so the two collide in the
        // hash while equals still separates them.
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (resourceGroupName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListComponentsRequest

        if (accountId != other.accountId) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (resourceGroupName != other.resourceGroupName) return false

        return true
    }

    /**
     * Copy the existing [ListComponentsRequest] into a new [Builder] for mutation
     * @param block a builder DSL block for mutation
     * @return a new immutable [ListComponentsRequest] instance
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListComponentsRequest {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var accountId: kotlin.String? = null

        public var maxResults: kotlin.Int? = null

        public var nextToken: kotlin.String? = null

        public var resourceGroupName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        /**
         * All four fields are carried over, so copy with an empty block returns an instance equal
         * to the source.
         */
        @PublishedApi
        internal constructor(x: ListComponentsRequest) : this() {
            this.accountId = x.accountId
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.resourceGroupName = x.resourceGroupName
        }

        @PublishedApi
        internal fun build(): ListComponentsRequest =
            ListComponentsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
