package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base of every error that the service returns.
 */
public open class ApplicationInsightsException : ServiceException {
    public constructor() : super()

    public constructor(message: kotlin.String?) : super(message)

    public constructor(message: kotlin.String?, cause: kotlin.Throwable?) : super(message, cause)
}
