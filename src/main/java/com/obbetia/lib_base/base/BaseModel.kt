package com.obbetia.lib_base.base

/**
 * des: Model 层基类
 */
open class BaseModel
