/*
 * Adds no fields or methods, so it behaves exactly as ApiResult under its own type name.
 */
package com.zalviro.cloudapp.mvp.message.model.entity;

import app.base.ApiResult;

public class MessageBean extends ApiResult {
}
