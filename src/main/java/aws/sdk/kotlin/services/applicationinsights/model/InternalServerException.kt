/*
 * An immutable service error that carries only an optional message and is created through a DSL
 * Builder: the companion invoke runs a configuration block on a fresh Builder, and build hands
 * that Builder to the private constructor. The init block marks every instance as a server-side
 * fault in the inherited error metadata. copy seeds a Builder from an existing instance, so a
 * block can change the message before a new instance is built.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The server encountered an internal error and is unable to complete the request.
 */
public class InternalServerException private constructor(builder: Builder) : ApplicationInsightsException(builder.message) {
    init {
        // Runs on every construction, so each instance, including copies, is tagged with the
        // Server error type.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): InternalServerException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InternalServerException(")
        append("message=${message}")
        append(")")
    }

    override fun hashCode(): Int {
        // Equality and hashing depend on the message alone; a null message hashes to 0.
        return message?.hashCode() ?: 0
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InternalServerException

        if (message != other.message) return false

        return true
    }

    /**
     * Copy the existing [InternalServerException] into a new [Builder] for mutation
     * @param block a builder DSL block for mutation
     * @return a new immutable [InternalServerException] instance
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InternalServerException {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InternalServerException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): InternalServerException =
            InternalServerException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
