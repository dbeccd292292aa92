package com.brareto.architecture.config

/** A module that ModuleLoader makes from the manifest's meta-data through its no-arg constructor. */
interface ModuleConfig
