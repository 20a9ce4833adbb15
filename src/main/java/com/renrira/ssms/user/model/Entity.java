package com.renrira.ssms.user.model;

/**
 * Base of the models that the server identifies and sends as JSON.
 */
public abstract class Entity {
}
