/*
 * Defines an error that carries an optional message, which goes to the
 * ApplicationInsightsException base constructor. Each instance marks itself as a client-side fault
 * in its error metadata.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class ResourceInUseException private constructor(builder: Builder) : ApplicationInsightsException(builder.message) {
    init {
        // Set in init, so every instance is tagged ErrorType.Client, however it was built.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    @SdkDsl
    public class Builder {
        /**
         * Passed straight to the base constructor, and null if never set.
         */
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceInUseException = ResourceInUseException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
