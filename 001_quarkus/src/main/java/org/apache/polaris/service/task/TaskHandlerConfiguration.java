/*
 * Declares a configuration interface for task handlers that has no settings of its own.
 */
package org.apache.polaris.service.task;

public interface TaskHandlerConfiguration {
}
