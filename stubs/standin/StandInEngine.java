// Stand-in for the report engine (the engine is its maker's and not available here): embedded
// Jetty runs one servlet that creates the plug-in named by the parameter "class" and calls it
// with the JSON array in "args", as the engine calls it inside a request.
package standin;

import bios.report.api.customize.ArrayDataSet;
import bios.report.api.customize.CustomCell;
import bios.report.api.customize.CustomFunction;
import bios.report.api.customize.SimpleArrayDataSet;
import bios.report.api.utils.UserContext;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;

/**
 * 报表引擎的替身
 */
public class StandInEngine {

	public static void main(String[] args) throws Exception {
		start(Integer.getInteger("port", 8080)).join();
	}

	/**
	 * 启动引擎，端口为0时取空闲端口
	 */
	public static Server start(int port) throws Exception {
		Server server = new Server(port);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setResourceBase("src/main/webapp");
		context.addServlet(PlugInServlet.class, "/*");
		server.setHandler(context);
		server.start();
		return server;
	}

	/**
	 * 每个请求创建并调用一个插件
	 */
	public static class PlugInServlet extends HttpServlet {

		private static final ObjectMapper MAPPER = new ObjectMapper();

		@Override
		protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
			UserContext.setCurrent(getServletContext(), req);
			try {
				String json = req.getParameter("args");
				Object[] args = json==null ? new Object[0] : MAPPER.readValue(json, Object[].class);
				Object plugIn = Class.forName(req.getParameter("class")).newInstance();
				int width = intParam(req, "width", 400);
				int height = intParam(req, "height", 300);
				resp.setContentType("text/plain;charset=UTF-8");
				PrintWriter out = resp.getWriter();
				if(plugIn instanceof CustomFunction) {
					CustomFunction function = (CustomFunction)plugIn;
					function.setCellSize(width, height);
					Object result = function.calc(args);
					out.println(result instanceof byte[] ? ((byte[])result).length+" bytes" : String.valueOf(result));
				} else if(plugIn instanceof ArrayDataSet) {
					ArrayDataSet dataSet = (ArrayDataSet)plugIn;
					dataSet.applyParams(args);
					out.println(Arrays.toString(dataSet.getMetaData()));
					for(int i=0;i<dataSet.getRowCount();i++) {
						out.println(Arrays.toString(dataSet.getRowData(i)));
					}
				} else if(plugIn instanceof SimpleArrayDataSet) {
					SimpleArrayDataSet dataSet = (SimpleArrayDataSet)plugIn;
					dataSet.applyParams(args);
					for(Object[] row : dataSet.getDataArray()) {
						out.println(Arrays.toString(row));
					}
				} else if(plugIn instanceof CustomCell) {
					CustomCell cell = (CustomCell)plugIn;
					out.println(cell.calculate(args));
					out.println(cell.renderHtml(width, height));
					byte[] image = cell.getImage(width, height);
					out.println(image==null ? "no image" : image.length+" bytes");
				} else {
					throw new ServletException("not a plug-in: "+plugIn.getClass().getName());
				}
			} catch(ReflectiveOperationException e) {
				throw new ServletException(e);
			} finally {
				UserContext.setCurrent(getServletContext(), null);
			}
		}

		private static int intParam(HttpServletRequest req, String name, int defaultValue) {
			String value = req.getParameter(name);
			return value==null ? defaultValue : Integer.parseInt(value);
		}
	}
}
