// Minecraft 1.21.1 stand-in: records each vertex, moved by its pose, with its colour and light; uv,
// overlay and normal are taken and dropped.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Minecraft's VertexConsumer is an interface; this stub is a class keeping every vertex in a
 * public list.
 */
public class VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();

    public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
        vertices.add(new Vertex(pose.transformPosition(x, y, z, new Vector3f())));
        return this;
    }

    public VertexConsumer setColor(int argb) {
        vertices.get(vertices.size() - 1).color = argb;
        return this;
    }

    public VertexConsumer setColor(int red, int green, int blue, int alpha) {
        return setColor(alpha << 24 | red << 16 | green << 8 | blue);
    }

    public VertexConsumer setUv(float u, float v) {
        return this;
    }

    public VertexConsumer setOverlay(int overlay) {
        return this;
    }

    public VertexConsumer setLight(int light) {
        vertices.get(vertices.size() - 1).light = light;
        return this;
    }

    public VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
        return this;
    }

    public static class Vertex {
        public final Vector3f position;
        public int color;
        public int light;

        Vertex(Vector3f position) {
            this.position = position;
        }
    }
}
