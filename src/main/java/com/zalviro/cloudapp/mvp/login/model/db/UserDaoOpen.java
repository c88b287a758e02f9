/*
 * Declares an empty class in the login database package, with no fields or methods.
 */
package com.zalviro.cloudapp.mvp.login.model.db;

public class UserDaoOpen {

}
