/*
 * Draws a small circular progress indicator whose filled arc ripples. First it strokes a plain
 * circle as the track. Then it builds the progress arc from short line segments whose radius a
 * sine wave pushes in and out. An infinite transition keeps shifting the wave's phase, so the
 * ripple travels around the ring even while progress stays fixed. The drawing lambda reads the
 * parameters and the animated phase, and Canvas runs it on each draw.
 */
package com.calsatix.quranapp.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun WavyCircularProgress(
    progress: Float,
    modifier: Modifier = Modifier,
    size: Dp = 28.dp,
    strokeWidth: Dp = 3.dp,
    trackColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    progressColor: Color = MaterialTheme.colorScheme.primary,
    waveAmplitude: Dp = 1.5.dp,
    waveFrequency: Int = 8
) {
    // The phase runs from 0 to 2π over 1500 ms at a linear pace and then restarts. The sine at 2π
    // equals the sine at 0, so the restart shows no jump.
    val infiniteTransition = rememberInfiniteTransition(label = "wave")
    val animatedPhase by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 2f * PI.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(1500, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "wavePhase"
    )
    
    // The smaller canvas side keeps the ring round inside a non-square area. Subtracting the
    // stroke width before halving keeps the whole stroke inside the canvas.
    val drawWavyCircle: DrawScope.() -> Unit = {
        val canvasSize = this.size.minDimension
        val radius = (canvasSize - strokeWidth.toPx()) / 2
        val center = Offset(canvasSize / 2, canvasSize / 2)
        val strokePx = strokeWidth.toPx()
        val amplitudePx = waveAmplitude.toPx()
        
        // Draw background track (simple circle, no wave)
        drawCircle(
            color = trackColor,
            radius = radius,
            center = center,
            style = Stroke(width = strokePx, cap = StrokeCap.Round)
        )
        
        // Draw wavy progress
        val sweepAngle = 360f * progress
        val startAngle = -90f
        
        // Draw progress arc with wave effect
        val segments = (sweepAngle * 2).toInt().coerceAtLeast(1)
        if (segments > 1) {
            // There are two segments per degree of sweep. For example, progress 0.25 gives 90
            // degrees, which is 180 segments of 0.5 degrees each. Below progress 1/360 only one
            // segment results, and no arc is drawn.
            val anglePerSegment = sweepAngle / segments
            
            for (i in 0 until segments) {
                // Angles start at -90 degrees, the top of the ring, and run clockwise because
                // screen y grows downward.
                val angle1 = startAngle + (anglePerSegment * i)
                val angle2 = startAngle + (anglePerSegment * (i + 1))
                
                val rad1 = angle1 * PI.toFloat() / 180f
                val rad2 = angle2 * PI.toFloat() / 180f
                
                // Calculate wave offset for radius
                val waveOffset1 = sin(rad1 * waveFrequency + animatedPhase) * amplitudePx
                val waveOffset2 = sin(rad2 * waveFrequency + animatedPhase) * amplitudePx
                
                // The wave repeats waveFrequency times per full turn. With the defaults, the
                // radius swings 1.5 dp in and out eight times around the ring.
                val r1 = radius + waveOffset1
                val r2 = radius + waveOffset2
                
                // This is the polar-to-Cartesian conversion around the center. Each segment's end
                // uses the same formula as the next segment's start, so adjacent lines meet, and
                // round caps smooth the joints.
                val x1 = center.x + r1 * cos(rad1)
                val y1 = center.y + r1 * sin(rad1)
                val x2 = center.x + r2 * cos(rad2)
                val y2 = center.y + r2 * sin(rad2)
                
                drawLine(
                    color = progressColor,
                    start = Offset(x1, y1),
                    end = Offset(x2, y2),
                    strokeWidth = strokePx,
                    cap = StrokeCap.Round
                )
            }
        }
    }
    
    // The size parameter is applied after the caller's modifier.
    Canvas(
        modifier = modifier.size(size),
        onDraw = drawWavyCircle
    )
}
