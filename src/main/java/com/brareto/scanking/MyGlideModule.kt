package com.brareto.scanking

/**
 * Adds no members, so all behaviour comes from the base class.
 */
class MyGlideModule : com.bumptech.glide.module.AppGlideModule()
