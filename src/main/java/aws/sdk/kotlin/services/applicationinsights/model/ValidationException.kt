/*
 * Client-side error for a parameter that is not valid, carrying only an optional message that is
 * handed to the ApplicationInsightsException base. Instances are made only through the Builder,
 * either by the companion invoke or by copy.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

import kotlin.PublishedApi

/**
 * The parameter is not valid.
 */
public class ValidationException private constructor(builder: Builder) : ApplicationInsightsException(builder.message) {

    init {
        // Marks the error metadata as a client error, so code that reads sdkErrorMetadata can tell
        // this error apart from service-side faults.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ValidationException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ValidationException(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Equality and hashing use only the message, so two instances with the same message are
        // equal even if their stack traces differ.
        return message?.hashCode() ?: 0
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ValidationException

        if (message != other.message) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): ValidationException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.applicationinsights.model.ValidationException) : this() {
            // The copy constructor keeps the source's message, so copy changes only what its block
            // sets.
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ValidationException {
            return ValidationException(this)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }

}
