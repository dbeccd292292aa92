/*
 * Camera provider interface that adds no members to Provider.
 */
package com.brareto.scanking.common.provider.camera

import com.brareto.architecture.provider.Provider

interface CameraProvider : Provider
