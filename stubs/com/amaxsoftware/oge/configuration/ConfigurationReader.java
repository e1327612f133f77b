// Stand-in for the engine's configuration reader. The asset files share one plain XML vocabulary;
// a missing or wrong file throws:
//   <lights ambient="r g b" direction="x y z" color="r g b"/>
//   <eye position="x y z" box="width height near far"/> (looks down -z, orthographic)
//   <drawer name="..." class="..."/>  <texture name="drawable name"/>
//   <object name="..." drawer="..." texture="..." position="x y z" scale="x y z"/> (no drawer: sprite)
//   <random .../>: as <object>, a random object type named by its name
package com.amaxsoftware.oge.configuration;

import android.opengl.Matrix;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.lights.Lights;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.Scene;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.Resources;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.Parameters;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class ConfigurationReader {
    private final OGEContext oge;

    public ConfigurationReader(OGEContext oge) {
        this.oge = oge;
    }

    public void readContextConfigurationFromAssets(String asset) {
        read(asset);
    }

    public void readResourcesConfigurationFromAssets(String asset) {
        read(asset);
    }

    public void readSceneConfigurationFromAssets(String asset) {
        read(asset);
    }

    /** Reads path.resources.xml, then path.scene.xml. */
    public void readResourcesScenePair(String path) {
        read(path + ".resources.xml");
        read(path + ".scene.xml");
    }

    private void read(String asset) {
        try (InputStream in = oge.getContext().getAssets().open(asset)) {
            NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("*");
            Scene scene = oge.getObjects();
            Lights lights = scene.getLights();
            Resources resources = oge.getResources();
            for (int i = 0; i < elements.getLength(); i++) {
                Element element = (Element) elements.item(i);
                String name = element.getAttribute("name");
                switch (element.getTagName()) {
                    case "lights":
                        fill(lights.getAmbientColor(), element, "ambient");
                        fill(lights.getDirectionalLight().getDirection(), element, "direction");
                        fill(lights.getDirectionalLight().getColor(), element, "color");
                        break;
                    case "eye":
                        float[] eye = scene.getEye().getPosition();
                        fill(eye, element, "position");
                        Matrix.setLookAtM(scene.getViewMatrix(), 0, eye[0], eye[1], eye[2], eye[0], eye[1], eye[2] - 1, 0, 1, 0);
                        float[] box = numbers(element, "box");
                        Matrix.orthoM(scene.getProjectionMatrix(), 0, -box[0] / 2, box[0] / 2, -box[1] / 2, box[1] / 2, box[2], box[3]);
                        break;
                    case "drawer":
                        IDrawer drawer = (IDrawer) Class.forName(element.getAttribute("class")).getDeclaredConstructor().newInstance();
                        resources.addDrawer(name, drawer, new Parameters());
                        break;
                    case "texture":
                        resources.addTexture(name);
                        break;
                    case "object":
                        scene.addObject(newSceneObject(element));
                        break;
                    case "random":
                        oge.getRandomObjects().addType(name, () -> newSceneObject(element));
                        break;
                    default:
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + asset, e);
        }
    }

    private SceneObject newSceneObject(Element element) {
        Resources resources = oge.getResources();
        String drawer = element.getAttribute("drawer");
        return new SceneObject(element.getAttribute("name"),
                new Model(new int[] {resources.getTexture(element.getAttribute("texture"))}),
                drawer.isEmpty() ? resources.getDefaultDrawer(Resources.EDefaultDrawers.SPRITE) : resources.getDrawer(drawer),
                numbers(element, "position"), numbers(element, "scale"));
    }

    private static float[] numbers(Element element, String attribute) {
        String[] parts = element.getAttribute(attribute).trim().split("\\s+");
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Float.parseFloat(parts[i]);
        }
        return values;
    }

    private static void fill(float[] target, Element element, String attribute) {
        System.arraycopy(numbers(element, attribute), 0, target, 0, target.length);
    }
}
