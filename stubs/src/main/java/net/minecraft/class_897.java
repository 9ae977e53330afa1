// Stand-in for Minecraft's EntityRenderer: drawing a name label prints it with its colours.
package net.minecraft;

public class class_897 {
    /**
     * Always labels; Minecraft checks hasLabel first.
     */
    public void method_3936(class_1297 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        method_3926(entity, entity.method_5476(), matrices, vertexConsumers, light);
    }

    protected void method_3926(class_1297 entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
        System.out.println("label: " + text);
    }
}
