/*
 * Holds one page of a listing: the application entries and an optional token for the next page,
 * both nullable read-only properties set once at construction. Instances come from a DSL Builder
 * whose fields the private constructor reads. The companion invoke applies a block to a fresh
 * Builder. copy starts a Builder from an existing response, so chosen fields can be changed in the
 * new instance.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListApplicationsResponse private constructor(builder: Builder) {
    /**
     * The list of applications.
     */
    public val applicationInfoList: List<ApplicationInfo>? = builder.applicationInfoList

    /**
     * The token to request the next page of results.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListApplicationsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListApplicationsResponse(")
        append("applicationInfoList=$applicationInfoList,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        // Combines the two field hashes with the usual 31 multiplier; for example, both fields
        // null gives 31 * 0 + 0 = 0. This matches equals, which compares the same two fields.
        var result = applicationInfoList?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListApplicationsResponse

        if (applicationInfoList != other.applicationInfoList) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Copy the existing [ListApplicationsResponse] into a new [Builder] for mutation
     * @param block a builder DSL block for mutation
     * @return a new immutable [ListApplicationsResponse] instance
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListApplicationsResponse {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var applicationInfoList: List<ApplicationInfo>? = null

        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListApplicationsResponse) : this() {
            // The list reference is assigned as is, so a copy shares the same list object with the
            // source response.
            this.applicationInfoList = x.applicationInfoList
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListApplicationsResponse =
            ListApplicationsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
