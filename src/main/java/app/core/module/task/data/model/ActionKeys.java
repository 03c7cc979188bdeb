package app.core.module.task.data.model;

/**
 * 行为键
 */
public interface ActionKeys {
}
