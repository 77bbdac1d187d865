/*
 * Checks the model types' builder DSL: a nested workloadConfiguration block fills a child object,
 * and copy with a block changes only the properties the block sets while the source keeps its old
 * values.
 */
package aws.sdk.kotlin.services.applicationinsights

import aws.sdk.kotlin.services.applicationinsights.model.Tier
import aws.sdk.kotlin.services.applicationinsights.model.UpdateWorkloadResponse
import aws.sdk.kotlin.services.applicationinsights.model.Workload
import kotlin.test.Test
import kotlin.test.assertEquals

// Requests are built through their companion DSL in every request test.
class ModelTest {
    @Test
    fun updateWorkloadResponseBuildsItsConfigurationThroughTheDsl() {
        val response = UpdateWorkloadResponse {
            workloadId = "w-1"
            workloadConfiguration {
                workloadName = "orders"
                tier = Tier.fromValue("SQL_SERVER")
            }
        }
        // tier is compared through its value, so Tier.fromValue("SQL_SERVER") must read back as
        // the same string.
        assertEquals(listOf("w-1", "orders", "SQL_SERVER"),
            listOf(response.workloadId, response.workloadConfiguration?.workloadName, response.workloadConfiguration?.tier?.value))
    }

    @Test
    fun workloadCopyChangesOnlyWhatTheBlockSets() {
        val workload = Workload {
            componentName = "db"
            workloadName = "orders"
            tier = Tier.fromValue("SQL_SERVER")
        }
        val copy = workload.copy { tier = Tier.fromValue("MYSQL") }
        // Equality here is by content, so the copy must match a freshly built Workload with the
        // same three fields.
        assertEquals(Workload { componentName = "db"; workloadName = "orders"; tier = Tier.fromValue("MYSQL") }, copy)
        assertEquals("SQL_SERVER", workload.tier?.value)
    }
}
