/*
 * Adds nothing to ApiResult; it only gives that result its own type.
 */
package com.zalviro.cloudapp.mvp.login.model.entity;

import app.base.ApiResult;

public class SmsCheckCodeBean extends ApiResult {
}
