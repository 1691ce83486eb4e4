/*
 * Binds polaris.tasks to the shared task handler settings without adding any accessors.
 */
package org.apache.polaris.service.quarkus.task;

import io.smallrye.config.ConfigMapping;

import org.apache.polaris.service.task.TaskHandlerConfiguration;

@ConfigMapping(prefix = "polaris.tasks")
public interface QuarkusTaskHandlerConfiguration extends TaskHandlerConfiguration {
}
