// Minecraft 1.21.1 stand-in: a buffer per render type; endBatch moves what was buffered into
// 'drawn', which stands for the screen.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, List<VertexConsumer.Vertex>> drawn = new LinkedHashMap<>();
        private final Map<RenderType, VertexConsumer> buffers = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            // Each render type keeps its own buffer until endBatch here; Minecraft's shared buffer
            // may end another type's batch on getBuffer.
            return buffers.computeIfAbsent(renderType, type -> new VertexConsumer());
        }

        public void endBatch(RenderType renderType) {
            VertexConsumer buffer = buffers.remove(renderType);
            if (buffer != null) {
                drawn.computeIfAbsent(renderType, type -> new ArrayList<>()).addAll(buffer.vertices);
            }
        }

        public void endBatch() {
            List.copyOf(buffers.keySet()).forEach(this::endBatch);
        }
    }
}
