/*
 * An empty class that declares no properties, constructor parameters or methods.
 */
package com.britenix.idoliuallpaper.model

class ModelAdmob
